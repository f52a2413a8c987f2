/*
 * Holds named child ParameterNodes in a zzzr map. Two instances are equal, and hash alike, exactly
 * when their maps are equal. getEntry looks a name up and casts the result to ParameterNode.
 */
package unnamed;

import com.google.android.gms.internal.pal.zzzr;

public final class ParameterMap extends ParameterNode {
    public final zzzr map = new zzzr();

    @Override
    public final boolean equals(Object otherObject)
    {
        if (otherObject == this)
            return true;

        if (!(otherObject instanceof ParameterMap))
            return false;

        return ((ParameterMap)otherObject).map.equals(this.map);
    }

    @Override
    public final int hashCode()
    {
        return this.map.hashCode();
    }

    public final ParameterNode getEntry(String value)
    {
        return (ParameterNode) this.map.get(value);
    }
}

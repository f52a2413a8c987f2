/*
 * Stores one typed custom attribute value and builds such values from XML. parse walks the styled
 * attributes of the parser's current tag and collects a name from attributeName or methodName,
 * plus a value and its type. Only when both a name and a value were found does it put a new
 * instance into the map under that name. setValue routes a value into the field that matches the
 * type's ordinal, so type must be set before setValue runs; the copy constructor and parse both do
 * this.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.util.Xml;

import androidx.constraintlayout.widget.ConstraintAttribute$AttributeType;
import androidx.constraintlayout.widget.R$styleable;

import java.util.HashMap;

public final class CustomAttribute {
    /**
     * True when the name came from methodName; only parse sets it, and the copy constructor leaves
     * it false.
     */
    public boolean isMethod = false;
    public ConstraintAttribute$AttributeType type;
    /**
     * setValue writes this for ordinals 0 and 7 from an Integer.
     */
    public int intValue;
    /**
     * Shared by ordinals 1 and 6, both read from a Float.
     */
    public float floatValue;
    public String stringValue;
    public int colorValue;
    public boolean booleanValue;

    /**
     * Copies only the type from the given attribute, not isMethod or any value. obj must be the
     * boxed class that type expects, or setValue throws ClassCastException.
     */
    public CustomAttribute(CustomAttribute constraintAttribute, Object obj) {
        this.type = constraintAttribute.type;
        setValue(obj);
    }

    public CustomAttribute() {
    }

    public static void parse(Context context, XmlResourceParser xmlResourceParser, HashMap<String, CustomAttribute> hashMap) {
        AttributeSet asAttributeSet = Xml.asAttributeSet(xmlResourceParser);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(asAttributeSet, R$styleable.CustomAttribute);
        String str = null;
        Object obj = null;
        ConstraintAttribute$AttributeType constraintAttribute$AttributeType = null;
        boolean z = false;
        // Only attributes present on the tag are visited. If several value attributes appear, the
        // last one sets both obj and its type, and a later name replaces an earlier one.
        for (int i = 0; i < obtainStyledAttributes.getIndexCount(); i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == R$styleable.CustomAttribute_attributeName) {
                str = obtainStyledAttributes.getString(index);
                if (str != null && str.length() > 0) {
                    // Capitalises the first letter, so "alpha" becomes "Alpha"; methodName values
                    // are kept exactly as written.
                    str = Character.toUpperCase(str.charAt(0)) + str.substring(1);
                }
            } else if (index == R$styleable.CustomAttribute_methodName) {
                str = obtainStyledAttributes.getString(index);
                // Stays true even if a later attributeName replaces the name.
                z = true;
            } else if (index == R$styleable.CustomAttribute_customBoolean) {
                obj = Boolean.valueOf(obtainStyledAttributes.getBoolean(index, false));
                constraintAttribute$AttributeType = ConstraintAttribute$AttributeType.BOOLEAN_TYPE;
            } else if (index == R$styleable.CustomAttribute_customColorValue) {
                obj = Integer.valueOf(obtainStyledAttributes.getColor(index, 0));
                constraintAttribute$AttributeType = ConstraintAttribute$AttributeType.COLOR_TYPE;
            } else if (index == R$styleable.CustomAttribute_customColorDrawableValue) {
                obj = Integer.valueOf(obtainStyledAttributes.getColor(index, 0));
                constraintAttribute$AttributeType = ConstraintAttribute$AttributeType.COLOR_DRAWABLE_TYPE;
            } else if (index == R$styleable.CustomAttribute_customPixelDimension) {
                // Takes the already-resolved dimension as a dip value and scales it by display
                // density again. For example, 10 at density 2 becomes 20.
                obj = Float.valueOf(TypedValue.applyDimension(1, obtainStyledAttributes.getDimension(index, 0.0f), context.getResources().getDisplayMetrics()));
                constraintAttribute$AttributeType = ConstraintAttribute$AttributeType.DIMENSION_TYPE;
            } else if (index == R$styleable.CustomAttribute_customDimension) {
                obj = Float.valueOf(obtainStyledAttributes.getDimension(index, 0.0f));
                constraintAttribute$AttributeType = ConstraintAttribute$AttributeType.DIMENSION_TYPE;
            } else if (index == R$styleable.CustomAttribute_customFloatValue) {
                obj = Float.valueOf(obtainStyledAttributes.getFloat(index, Float.NaN));
                constraintAttribute$AttributeType = ConstraintAttribute$AttributeType.FLOAT_TYPE;
            } else if (index == R$styleable.CustomAttribute_customIntegerValue) {
                obj = Integer.valueOf(obtainStyledAttributes.getInteger(index, -1));
                constraintAttribute$AttributeType = ConstraintAttribute$AttributeType.INT_TYPE;
            } else if (index == R$styleable.CustomAttribute_customStringValue) {
                obj = obtainStyledAttributes.getString(index);
                constraintAttribute$AttributeType = ConstraintAttribute$AttributeType.STRING_TYPE;
            } else if (index == R$styleable.CustomAttribute_customReference) {
                // Falls back to the raw integer when the value is not a resource reference; the
                // result stays -1 if neither can be read.
                int resourceId = obtainStyledAttributes.getResourceId(index, -1);
                if (resourceId == -1) {
                    resourceId = obtainStyledAttributes.getInt(index, -1);
                }
                obj = Integer.valueOf(resourceId);
                constraintAttribute$AttributeType = ConstraintAttribute$AttributeType.REFERENCE_TYPE;
            }
        }
        // A name without a value, or a value without a name, adds nothing. A repeated name
        // replaces the earlier map entry.
        if (!(str == null || obj == null)) {
            CustomAttribute constraintAttribute = new CustomAttribute();
            constraintAttribute.type = constraintAttribute$AttributeType;
            constraintAttribute.isMethod = z;
            constraintAttribute.setValue(obj);
            hashMap.put(str, constraintAttribute);
        }
        // The TypedArray is released only after the map is updated; an exception earlier in parse
        // skips this.
        obtainStyledAttributes.recycle();
    }

    public final void setValue(Object obj) {
        // Switches on the enum declaration position; ordinals not listed are ignored, and a null
        // type throws NullPointerException.
        switch (this.type.ordinal()) {
            case 0:
            case 7:
                this.intValue = ((Integer) obj).intValue();
                return;
            case 1:
                this.floatValue = ((Float) obj).floatValue();
                return;
            case 2:
            case 3:
                this.colorValue = ((Integer) obj).intValue();
                return;
            case 4:
                this.stringValue = (String) obj;
                return;
            case 5:
                this.booleanValue = ((Boolean) obj).booleanValue();
                return;
            case 6:
                this.floatValue = ((Float) obj).floatValue();
                return;
            default:
                return;
        }
    }
}

/*
 * Passes a type descriptor and a class to DualHolder and adds nothing else.
 */
package unnamed;

public final class TypedValueAdapter extends DualHolder {

   public TypedValueAdapter(TypeDescriptor descriptor, Class type) {
      super(descriptor, type);
   }
}

/*
 * Switches a TextView between two states by editing its transformation method and input filters.
 * When enabled, the current method is wrapped in a WrappingTransformationMethod and the helper's
 * own TextInputFilter is appended; when disabled, the wrapper is unwrapped and every
 * TextInputFilter is removed. setEnabledState stores the flag first because both helpers read it.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

    public final class TextViewHelper extends FocusUtils {

      public final TextView textView;
      public boolean enabled;
      /**
       * Created once per helper; applyFilters looks for this exact instance by identity.
       */
      public final TextInputFilter filter;

      public TextViewHelper(TextView textView) {
        this.textView = textView;
        enabled = true;
        filter = new TextInputFilter(textView);
      }

      @Override
      public final void refreshTransformation(boolean isContentTransformationEnabled) {
        // Only reapplies when asked; with false the transformation is left as it is.
        if (isContentTransformationEnabled) {
          textView.setTransformationMethod(wrapTransformation(textView.getTransformationMethod()));
        }
      }

      @Override
      public final void setEnabledState(boolean isEnabled) {
        enabled = isEnabled;
        textView.setTransformationMethod(wrapTransformation(textView.getTransformationMethod()));
        textView.setFilters(applyFilters(textView.getFilters()));
      }

      @Override
      public final TransformationMethod wrapTransformation(TransformationMethod transformationMethod) {
        if (enabled) {
          // An existing wrapper or a password transformation is returned unchanged, so repeated
          // calls never nest wrappers.
          if (transformationMethod instanceof WrappingTransformationMethod) {
            return transformationMethod;
          }
          if (transformationMethod instanceof PasswordTransformationMethod) {
            return transformationMethod;
          }
          return new WrappingTransformationMethod(transformationMethod);
        } else {
          if (transformationMethod instanceof WrappingTransformationMethod) {
            // Unwrapping returns the method the wrapper stored, so disabling undoes an earlier
            // wrap.
            return ((WrappingTransformationMethod) transformationMethod).wrapped;
          }
          return transformationMethod;
        }
      }

      @Override
      public final InputFilter[] applyFilters(InputFilter[] filters) {
        if (!enabled) {
          // Records positions of matching filters so the second pass can copy the rest in their
          // original order.
          SparseArray<InputFilter> toRemove = new SparseArray<>(/* initialCapacity= */ 1);
          for (int i = 0; i < filters.length; i++) {
            InputFilter filter = filters[i];
            // Matches any TextInputFilter, not just this helper's own instance.
            if (filter instanceof TextInputFilter) {
              toRemove.put(i, filter);
            }
          }
          if (toRemove.size() == 0) {
            return filters;
          }
          InputFilter[] newFilters = new InputFilter[filters.length - toRemove.size()];
          for (int i = 0, newFilterIndex = 0; i < filters.length; i++) {
            if (toRemove.indexOfKey(i) < 0) {
              newFilters[newFilterIndex] = filters[i];
              newFilterIndex++;
            }
          }
          return newFilters;
        } else {
          // Adding is idempotent: the array is returned as given if it already holds this filter,
          // otherwise a copy with it appended last, e.g. [a, b] becomes [a, b, filter].
          int originalLength = filters.length;
          // Check to see if we already have the filter that we need to apply.
          for (int i = 0; i < originalLength; i++) {
            InputFilter inputFilter = filters[i];
            if (inputFilter == filter) {
              return filters;
            }
          }
          // Safe to assume that we need to add it because we didn't find it in the previous loop.
          InputFilter[] newFilters = new InputFilter[filters.length + 1];
          // Copy all the existing filters into the new array.
          System.arraycopy(filters, 0, newFilters, 0, originalLength);
          // Add the new filter onto the end.
          newFilters[originalLength] = filter;
          return newFilters;
        }
      }

      @Override
      public final boolean isEnabled() {
        return enabled;
      }
    }

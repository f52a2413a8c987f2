/*
 * Stores a polynomial over a GaloisField as coefficients ordered from the highest degree down to
 * the constant term. The constructor strips leading zeros, so coefficients[0] is nonzero except
 * for the zero polynomial, which is stored as {0}. getDegree, addOrSubtract and toString all rely
 * on that form. Addition and subtraction are the same element-wise XOR, and toString writes each
 * coefficient as a power of a, looked up through the field's logTable.
 */
package unnamed;

public final class GfPolynomial {
  public final GaloisField field;
  public final int[] coefficients;

  public GfPolynomial(GaloisField field, int[] coefficients) {
    // An empty array is refused: Diagnostics.fail runs and construction never completes.
    if (coefficients.length == 0) {
      Diagnostics.fail();
      throw null;
    }
    this.field = field;
    int coefficientsLength = coefficients.length;
    // An array of length 1, or one whose first entry is nonzero, is stored as given rather than
    // copied. Otherwise the leading zeros are cut off, so {0,0,5,1} becomes {5,1} with degree 1.
    if (coefficientsLength > 1 && coefficients[0] == 0) {
      int firstNonZero = 1;
      while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
        firstNonZero++;
      }
      if (firstNonZero == coefficientsLength) {
        this.coefficients = new int[] {0};
      } else {
        this.coefficients = new int[coefficientsLength - firstNonZero];
        System.arraycopy(coefficients,
            firstNonZero,
            this.coefficients,
            0,
            this.coefficients.length);
      }
    } else {
      this.coefficients = coefficients;
    }
  }

  
  public final int getDegree() {
    return coefficients.length - 1;
  }

  
public final GfPolynomial addOrSubtract(GfPolynomial other) {
    if (!field.equals(other.field)) {
      ThrowHelper.throwIllegalArgument("GenericGFPolys do not have same GenericGF field");
      return null;
    }
    // After normalization a zero first coefficient means the zero polynomial, so the sum is just
    // the other operand.
    if (coefficients[0] == 0) {
      return other;
    }
    if (other.coefficients[0] == 0) {
      return this;
    }

    int[] smallerCoefficients = coefficients;
    int[] largerCoefficients = other.coefficients;
    if (smallerCoefficients.length > largerCoefficients.length) {
      int[] temp = smallerCoefficients;
      smallerCoefficients = largerCoefficients;
      largerCoefficients = temp;
    }
    int[] sumDiff = new int[largerCoefficients.length];
    int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
    System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
    // Constant terms are lined up: the longer array's extra leading terms are copied and the rest
    // are XORed. For example, {1,2,3} and {5,6} give {1,7,5}, and the constructor strips any
    // leading zeros the XOR leaves.
    for (int i = lengthDiff; i < largerCoefficients.length; i++) {
      sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
    }
    return new GfPolynomial(field, sumDiff);
  }

  
  @Override
  public final String toString() {
    StringBuilder result = new StringBuilder(8 * getDegree());
    for (int degree = getDegree(); degree >= 0; degree--) {
      int coefficient = coefficients[coefficients.length - 1 - degree];
      if (coefficient != 0) {
        if (coefficient < 0) {
          result.append(" - ");
          coefficient = -coefficient;
        } else {
          if (result.length() > 0) {
            result.append(" + ");
          }
        }
        // A coefficient of 1 is printed only on the constant term, so {1,0,0} prints x^2.
        if (degree == 0 || coefficient != 1) {
          if (coefficient == 0) {
            Diagnostics.fail();
            return null;
          }
          int alphaPower = field.logTable[coefficient];
          if (alphaPower == 0) {
            result.append('1');
          } else if (alphaPower == 1) {
            result.append('a');
          } else {
            result.append("a^");
            result.append(alphaPower);
          }
        }
        if (degree != 0) {
          if (degree == 1) {
            result.append('x');
          } else {
            result.append("x^");
            result.append(degree);
          }
        }
      }
    }
    return result.toString();
  }
}

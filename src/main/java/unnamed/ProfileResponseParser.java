/*
 * Parses a JSON response string into a ProfileResponse with Gson and returns it only when its code
 * is "1". Every other outcome is raised as an exception, passed out unchecked through sneakyThrow,
 * so the caller receives an error instead of a value.
 */
package unnamed;

import io.reactivex.functions.Function;

import com.galvonex.hamivideoframework.exception.ResponseException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class ProfileResponseParser implements Function {

  @Override
  public Object apply(Object input) {
    try {
      String content = (String) input;
      ProfileApi.ProfileResponse profileTexts = null;
      try {
        profileTexts =
            new Gson().fromJson(content, ProfileApi.ProfileResponse.class);
        // Gson returns null for empty input, which is treated as no response.
        if (profileTexts == null){
          throw new ResponseException("Server no response");
        }
        // Putting the "1" literal first means a null code counts as a failure instead of throwing
        // NullPointerException.
        if (!"1".equals(profileTexts.getCode())) {
          throw new ResponseException(profileTexts.getCode(), profileTexts.getMessage());
        }
      } catch (JsonSyntaxException e) {
        // Malformed JSON is reported with the same no-response message as a null result.
        e.printStackTrace();
        throw new ResponseException("Server no response");
      }
      return profileTexts;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

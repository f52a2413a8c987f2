/*
 * Callback pair that receives a FontCallback on success or failure.
 */
package unnamed;

public interface StatusListener {
    void onSuccess(FontCallback experienceTypeResponse);

    void onFailure(FontCallback response);
}

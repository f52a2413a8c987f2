/*
 * Bundles a BaseMediaSource, a ForwardingCallback and a MediaSourceEventForwarder into one value,
 * storing each exactly as given without checks.
 */
package unnamed;

public final class ResultTriple {
   public final BaseMediaSource dataSource;
   public final ForwardingCallback parserState;
   public final MediaSourceEventForwarder sink;

   public ResultTriple(BaseMediaSource dataSource, ForwardingCallback parserState, MediaSourceEventForwarder sink) {
      this.dataSource = dataSource;
      this.parserState = parserState;
      this.sink = sink;
   }
}

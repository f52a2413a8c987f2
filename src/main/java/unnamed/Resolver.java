/*
 * Single-method contract turning a ResolveRequest into an HttpResponse.
 */
package unnamed;

public interface Resolver {
    HttpResponse resolve(ResolveRequest request);
}

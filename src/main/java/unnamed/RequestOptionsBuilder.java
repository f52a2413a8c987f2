/*
 * Keeps options for two products: buildExecutor makes a ProcessingTask and buildRequest a
 * RequestConfig. Each casts params to the type it needs, Element2[] or String.
 */
package unnamed;

import java.io.Serializable;

public final class RequestOptionsBuilder implements RequestFactory {
   public Object execute;
   public Serializable params;
   public boolean enabled;
   public int code;

   public RequestOptionsBuilder(int variant) {
   }

   public RequestOptionsBuilder() {
      // Defaults are a StateHolder(17) and code 8000.
      this.execute = new StateHolder(17);
      this.code = 8000;
   }

   public ProcessingTask buildExecutor() {
      AppConfig.require("execute parameter required", ((Options)this.execute) != null);
      return new ProcessingTask(this, (Element2[])this.params, this.enabled, this.code);
   }

   @Override
   public RequestConfig buildRequest() {
      return new RequestConfig((String)this.params, this.code, this.enabled, (StateHolder)this.execute);
   }
}

/*
 * Runs one of five actions on an HttpConnection, chosen by the type code given at construction.
 * The actions are: close the output channel and drop the HTTP connection; queue the current
 * channel and post an open-connection notice; close the read channel; count a request; or promote
 * the next channel and post the same notice. All state it changes lives on the owner.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.channels.Channel;

public final class ConnectionTask implements Runnable {
   public final int type;
   public final HttpConnection owner;

   public ConnectionTask(HttpConnection httpConnection, int type) {
      this.type = type;
      this.owner = httpConnection;
   }

   @Override
   public final void run() {
      switch (this.type) {
         case 0:
            HttpConnection httpConnection = this.owner;
            OutputChannelHolder outputChannelHolder = httpConnection.outputChannel;
            if (outputChannelHolder != null) {
               try {
                  // compareAndSet flips closed to true first, so only one caller closes the
                  // channel, and the flag stays set even if close throws.
                  if (outputChannelHolder.channel != null && outputChannelHolder.closed.compareAndSet(false, true)) {
                     outputChannelHolder.channel.close();
                  }
               } catch (IOException e) {
                  Log.e(Chronology.tagFor("k13"), "Exception when closing OutputChannel", e);
               }
            }

            // Still runs after a failed close, because the catch only logs.
            httpConnection = this.owner;
            HttpURLConnection httpURLConnection = httpConnection.connection;
            if (httpURLConnection != null) {
               httpURLConnection.disconnect();
               httpConnection.connection = null;
            }
            break;
         case 1:
            this.owner.pendingQueue.add(this.owner.currentChannel);
            HttpConnection connection = this.owner;
            TaskDispatcher3 taskDispatcher = new TaskDispatcher3(connection, 19);
            connection.post(new ConnectionRunnable(connection, taskDispatcher, 0), "fireOpenConnection");
           break;
         case 2:
            HttpConnection httpConnection2 = this.owner;
            Channel channel = httpConnection2.readChannel;
            if (channel != null) {
               try {
                  channel.close();
               } catch (IOException e) {
                  e.printStackTrace();
               }

               // Cleared even when close throws, so later tasks skip this channel.
               httpConnection2.readChannel = null;
            }
		break;
         case 3:
            this.owner.requestCount++;
            break;
         default:
            // Any code other than 0 to 3 lands here, and clearing nextChannel means it is promoted
            // once.
            this.owner.currentChannel = this.owner.nextChannel;
            this.owner.nextChannel = null;
            HttpConnection connection2 = this.owner;
            TaskDispatcher3 taskDispatcher2 = new TaskDispatcher3(connection2, 19);
            connection2.post(new ConnectionRunnable(connection2, taskDispatcher2, 0), "fireOpenConnection");
		break;
      }

   }
}

/*
 * Turns a response body holding a JSON array into a list of events, one per element in order. An
 * element whose conversion throws JSONException is logged by its id and left out; any other error
 * ends the whole parse.
 */
package campaign;

import com.lorrovia.sdk.ubform.Logger;

import http.ServiceResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CampaignResponseParser extends ik.i_2 implements hk.l_2 {
   public static final CampaignResponseParser INSTANCE = new CampaignResponseParser();

   public CampaignResponseParser() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      try {
         ServiceResponse response = (ServiceResponse) value;
         ik.h_2.f(response, "response");
         final ArrayList events = new ArrayList();
         // A body that is not a JSON array throws here. A non-object element at getJSONObject
         // below also throws, because both sit outside the per-event catch.
         JSONArray jsonArray = new JSONArray(response.getBody());
         int length = jsonArray.length();

         JSONObject item;
         for (int i = 0; i < length; ++i) {
            item = jsonArray.getJSONObject(i);

            try {
               ik.h_2.e(item, "item");
               Object event = t9.x_2.v(item);
               events.add(event);
            } catch (Exception e) {
               // Only a JSON failure of a single event is logged and skipped
               if (!(e instanceof JSONException)) {
                  throw e;
               }
               // If the failed item has no id, getString throws a JSONException from inside the
               // catch, and that ends the whole parse.
               String id = item.getString("id");
               Logger.Companion.logError("Parsing event in campaign with id " + id + " failed.");
            }
         }

         return events;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked JSON exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

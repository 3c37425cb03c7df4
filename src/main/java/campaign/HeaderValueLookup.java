/*
 * Reads one header value from a ServiceResponse for the CampaignService it holds. invoke copies
 * the headers into a new map with each key's first letter capitalized, looks up service.headerName
 * there, and keeps the text after the last service.separator. It returns service.defaultValue when
 * the headers are null or the header is absent.
 */
package campaign;

import http.ServiceResponse;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class HeaderValueLookup extends Lambda implements Function1 {

   public final CampaignService service;

   @Override
   public final Object invoke(Object value) {
      ServiceResponse response = (ServiceResponse)value;
      Intrinsics.checkNotNullParameter(response, "response");
      Map<String, String> headers = response.getHeaders();
      String headerValue;
      if (headers != null) {
         // LinkedHashMap keeps the headers' order, which decides the winner when two keys collide
         // after capitalizing: "content-type" then "Content-type" both become "Content-type", and
         // the later value stays.
         LinkedHashMap<String, String> capitalizedHeaders = new LinkedHashMap<>(MapsKt.mapCapacity(headers.size()));

         for (Map.Entry<String, String> entry : headers.entrySet()) {
            String key = entry.getKey();
            Intrinsics.checkNotNullParameter(key, "<this>");
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            // capitalize the first letter of the header name
            if (key.length() > 0) {
               char first = key.charAt(0);
               // Keys that are empty or start with anything but a lowercase letter, such as "X-Id"
               // or "1abc", are kept unchanged.
               if (Character.isLowerCase(first)) {
                  StringBuilder builder = new StringBuilder();
                  char titleCase = Character.toTitleCase(first);
                  // Uses the title-case form when it differs from upper case; otherwise
                  // upper-cases the first character in the default locale, so "x-campaign" becomes
                  // "X-campaign".
                  if (titleCase != Character.toUpperCase(first)) {
                     builder.append(titleCase);
                  } else {
                     String firstLetter = key.substring(0, 1);
                     Intrinsics.checkNotNullExpressionValue(firstLetter, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                     String upperFirstLetter = firstLetter.toUpperCase(locale);
                     Intrinsics.checkNotNullExpressionValue(upperFirstLetter, "this as java.lang.String).toUpperCase(locale)");
                     builder.append(upperFirstLetter);
                  }
                  String rest = key.substring(1);
                  Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
                  key = builder.append(rest).toString();
                  Intrinsics.checkNotNullExpressionValue(key, "StringBuilder().apply(builderAction).toString()");
               }
            }

            capitalizedHeaders.put(key, entry.getValue());
         }

         // The lookup is case-sensitive, so headerName must be in this capitalized form to match.
         headerValue = capitalizedHeaders.get(service.headerName);
         if (headerValue != null) {
            // Splitting with limit 0 keeps trailing empty parts, so "a;b;c" with ";" gives "c",
            // "a;" gives "", and a value without the separator is returned whole.
            headerValue = CollectionsKt.last(StringsKt.split(headerValue, new String[]{service.separator}, false, 0));
         } else {
            headerValue = null;
         }
      } else {
         headerValue = null;
      }

      if (headerValue == null) {
         headerValue = service.defaultValue;
      }

      return headerValue;
   }

   public HeaderValueLookup(CampaignService service) {
      super(1);
      this.service = service;
   }
}

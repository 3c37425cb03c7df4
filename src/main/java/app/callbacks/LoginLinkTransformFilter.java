/*
 * Linkify transform filter that turns every match into the same fixed login address, ignoring both
 * matcher and matched text.
 */
package app.callbacks;

import android.text.util.Linkify;

import java.util.regex.Matcher;

public final class LoginLinkTransformFilter implements Linkify.TransformFilter {

    @Override
    public final String transformUrl(Matcher matcher, String url) {

        return "https://guide.example/account/login";
    }

}

/*
 * Kotlin function object that sets the fetch timeout and minimum fetch interval on a Firebase
 * Remote Config settings builder; the stateless INSTANCE serves every call.
 */
package app.di;

public final class RemoteConfigSettingsConfigurer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final RemoteConfigSettingsConfigurer INSTANCE = new RemoteConfigSettingsConfigurer();

    public RemoteConfigSettingsConfigurer() {
        // Arity 1: invoke takes only the settings builder.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder settings = (com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settings, "$this$remoteConfigSettings");
        settings.setFetchTimeoutInSeconds(60L);
        settings.setMinimumFetchIntervalInSeconds(60L);
        return kotlin.Unit.INSTANCE;
    }
}

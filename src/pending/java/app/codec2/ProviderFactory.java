/*
 * Builds an EventKey for a LoggingOptions argument, combining the app container's context and
 * SharedService with a fresh DiskMonitor and the options' backend name.
 */
package app.codec2;

import android.content.Context;

import app.cache.CachingFactory;
import app.component.AppContainer;
import app.component.SharedService;

public final class ProviderFactory extends CachingFactory {
  @Override
  public Object create(Object object) {
    // Any argument other than LoggingOptions fails this cast with ClassCastException.
    LoggingOptions options = (LoggingOptions) object;
    AppContainer container = AppContainer.getInstance();
    Context context = AppContainer.getInstance()
        .getContext();
    DiskMonitor diskMonitor = new DiskMonitor(context, options);
    String loggerBackendName = options.backendName();
    Context applicationContext = container.getContext();
    SharedService influxHandler = container.get(SharedService.class);
    return new EventKey(applicationContext, influxHandler, diskMonitor, loggerBackendName);
  }
}

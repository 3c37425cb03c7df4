/*
 * Creates the pipeline, dispatcher and ValueHolder2 once. The same LayoutParams store is handed to
 * both the pipeline and the holder, so they share it.
 */
package app.di2;

import app.layout.LayoutParams;
import pipeline.Dispatcher;
import pipeline.Pipeline;
import app.barcode3.ValueHolder2;

public final class AppComponents {
    public final Pipeline pipeline;
    public final Dispatcher dispatcher;
    public final ValueHolder2 client;
    /**
     * This field initializer runs before the constructor body, so the store already exists when it
     * is passed to both constructors.
     */
    public LayoutParams store = new LayoutParams();

    public AppComponents() {
        Pipeline engine = new Pipeline(this.store);
        this.pipeline = engine;
        Dispatcher processor = new Dispatcher();
        this.dispatcher = processor;
        ValueHolder2 valueHolder2 = new ValueHolder2(this.store);
        this.client = valueHolder2;
    }
}

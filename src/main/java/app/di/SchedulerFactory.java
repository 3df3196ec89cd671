/*
 * Creates a new SchedulerImpl on every get() call from five providers and the default TimeKeeper,
 * resolving each input again each time instead of caching a result.
 */
package app.di;

import android.content.Context;

import handles.Handle;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerFactory implements Factory {
	public final Provider appProvider;
	public final Provider contextProvider;
	public final Provider executorProvider;
	public final Provider dispatchProvider;
	public final Provider environmentProvider;

	public SchedulerFactory(Provider appProvider, Provider contextProvider, Provider executorProvider, Provider dispatchProvider, Provider environmentProvider) {
		this.appProvider = appProvider;
		this.contextProvider = contextProvider;
		this.executorProvider = executorProvider;
		this.dispatchProvider = dispatchProvider;
		this.environmentProvider = environmentProvider;
	}

	@Override
	public Object get() {
		// Four providers are cast to narrower interfaces (HandleSource, ContextSource, Dispatcher,
		// ConfigProvider) and read through their own methods, so a provider that does not
		// implement its interface throws ClassCastException. Only executorProvider is read through
		// plain get().
		Handle handle = ((HandleSource) appProvider).get();
		Context context = ((ContextSource) contextProvider).context();
		TimeKeeper timeKeeper = TimeKeepers.DEFAULT;
		Checks.notNull(timeKeeper);
		ScheduledExecutorService executor = (ScheduledExecutorService) executorProvider.get();
		Scheduler scheduler = ((Dispatcher) dispatchProvider).get();
		Settings settings = ((ConfigProvider) environmentProvider).settings();
		return new SchedulerImpl(handle, context, timeKeeper, executor, scheduler, settings);
	}
}

/*
 * Supplies coroutine main-dispatcher factories as an iterator, plus a key-joining helper.
 */
package app.photos;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class ServiceLoaderHolder implements f6.c_2 {
	public static final ServiceLoaderHolder INSTANCE = new ServiceLoaderHolder();

	public static Iterator createServices() {
		// Returns an iterator over a single AndroidDispatcherFactory; any failure while building
		// it is rethrown as ServiceConfigurationError.
		try {
			return Arrays.asList(new kotlinx.coroutines.internal.MainDispatcherFactory[]{new kotlinx.coroutines.android.AndroidDispatcherFactory()}).iterator();
		} catch (Throwable e) {
			throw new ServiceConfigurationError(e.getMessage(), e);
		}
	}

	public static String joinKey(String prefix, int first, String infix, int second) {
		// Plain concatenation: ("a", 1, "-", 2) gives "a1-2".
		return prefix + first + infix + second;
	}
}

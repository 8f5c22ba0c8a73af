// Stand-in for the cocos2d-x engine's reflection helper: a small working replacement with only the
// members that StartUpActivity calls, done with java.lang.reflect.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxReflectionHelper {
	private static final String TAG = "Cocos2dxReflectionHelper";

	/** The value of the named static field of the class, or null where it has none. */
	public static Object getConstantValue(final Class aClass, final String constantName) {
		try {
			return aClass.getField(constantName).get(null);
		} catch (Exception e) {
			Log.e(TAG, "can not find " + constantName + " in " + aClass.getName());
			return null;
		}
	}

	/** Calls the named public method on the object; a failure is logged, not thrown. */
	public static Object invokeInstanceMethod(final Object instance, final String methodName,
			final Class[] parameterTypes, final Object[] parameters) {
		try {
			return instance.getClass().getMethod(methodName, parameterTypes)
					.invoke(instance, parameters);
		} catch (Exception e) {
			Log.e(TAG, "call " + methodName + " failed", e);
			return null;
		}
	}
}

package com.telnelor.musicci;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric's runner, with the app's static fields cleared before each test's application is
 * created, as a new process would have them.
 */
public class AppTestRunner extends RobolectricTestRunner {

	public AppTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
		// Goes through the sandbox's own copy of AppRun, because the app classes live in the
		// sandbox. This runs before super.beforeTest sets up the application, so the app starts on
		// cleared fields.
		sandbox.bootstrappedClass(AppRun.class).getMethod("resetStatics").invoke(null);
		super.beforeTest(sandbox, method, bootstrappedMethod);
	}
}

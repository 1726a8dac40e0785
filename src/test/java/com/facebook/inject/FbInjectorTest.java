/*
 * Checks the injector that Robolectric's application yields. Each request for SingletonScope must
 * return the same object, each request for PropertyBag must build a new one, and a request for
 * Runnable must throw ProvisioningException.
 */
package com.facebook.inject;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.facebook.common.propertybag.PropertyBag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FbInjectorTest {
  /**
   * JUnit builds a new test object for each test method, so this field is fetched again for every
   * test.
   */
  private final FbInjector injector = FbInjector.get(RuntimeEnvironment.getApplication());

  @Test
  public void singletonsAreCachedAndOtherClassesBuiltAnew() {
    assertSame(injector.getInstance(SingletonScope.class), injector.getInstance(SingletonScope.class));
    assertNotSame(injector.getInstance(PropertyBag.class), injector.getInstance(PropertyBag.class));
    // Runnable is an interface, and asking for it must fail with ProvisioningException rather than
    // return an object.
    assertThrows(ProvisioningException.class, () -> injector.getInstance(Runnable.class));
  }
}

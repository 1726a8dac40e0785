/*
 * Adapts the disposable future callback to service operations by wrapping each failure in a
 * ServiceException before it reaches the subclass.
 */
package com.facebook.fbservice.ops;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;

/** Hears an operation's result or ServiceException. */
public abstract class OperationResultFutureCallback extends AbstractDisposableFutureCallback<OperationResult> {
  /**
   * Final, so subclasses handle errors only through handleServiceException.
   */
  @Override
  protected final void handleFailure(Throwable error) {
    handleServiceException(ServiceException.forException(error));
  }

  protected abstract void handleServiceException(ServiceException error);
}

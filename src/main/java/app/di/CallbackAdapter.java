/*
 * Forwards each callback outcome to the owning controller's executor rather than handling it on
 * the calling thread: success becomes an ArgumentTask for the target, failure a FailureTask
 * carrying this adapter, the error, the target and the request id.
 */
package app.di;

import tasks.FailureTask;

public final class CallbackAdapter implements ResultCallback {
   public final RequestController owner;
   public final CallbackTarget callbackTarget;
   public final String requestId;

   public CallbackAdapter(final RequestController owner, final CallbackTarget callbackTarget, final String requestId) {
      this.owner = owner;
      this.callbackTarget = callbackTarget;
      this.requestId = requestId;
   }

   @Override
   public final void onSuccess(final Object result) {
      RequestController owner = this.owner;
      CallbackTarget target = this.callbackTarget;
      // The result must be a String or null, else the cast throws.
      ArgumentTask task = new ArgumentTask(target, (String) result, 2);
      owner.executor.execute(task);
   }

   @Override
   public final void onFailure(final Throwable error) {
      RequestController owner = this.owner;
      FailureTask task = new FailureTask(this, error, this.callbackTarget, this.requestId);
      owner.executor.execute(task);
   }
}

// Stand-in for play-services-wallet's com.google.android.gms.wallet.AutoResolveHelper (not served
// here). When the task completes, its outcome reaches the activity's onActivityResult on the main
// thread with the given request code: RESULT_OK with no data on success, otherwise
// WalletConstants.RESULT_ERROR with the status code in WalletConstants.EXTRA_ERROR_CODE.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class AutoResolveHelper {
    private AutoResolveHelper() {
    }

    public static <T> void resolveTask(Task<T> task, final Activity activity, final int requestCode) {
        // Listeners added this way run on the main thread.
        task.addOnCompleteListener(new OnCompleteListener<T>() {
            @Override
            public void onComplete(Task<T> completed) {
                if (completed.isSuccessful()) {
                    deliverResult(activity, requestCode, Activity.RESULT_OK, null);
                } else {
                    Exception e = completed.getException();
                    int code = e instanceof ApiException
                            ? ((ApiException) e).getStatusCode() : CommonStatusCodes.INTERNAL_ERROR;
                    Intent data = new Intent().putExtra(WalletConstants.EXTRA_ERROR_CODE, code);
                    deliverResult(activity, requestCode, WalletConstants.RESULT_ERROR, data);
                }
            }
        });
    }

    // onActivityResult is protected, so it is reached by reflection.
    private static void deliverResult(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod(
                    "onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}

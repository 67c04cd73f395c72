// Stand-in for the Alipay payment service that pay.AlipayPayment hands a signed order to. It takes no money
// and answers "unpaid" for every order; only a test's own call to approveNextOrder() makes it answer "paid",
// for the next non-empty order only. The answer reaches the callback on the main looper.
package stub.payment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class AlipayService {
    public interface Callback {
        /** paid is true when the order was paid, false when it was not. */
        void onResult(boolean paid);
    }

    private static boolean approveNext;

    private AlipayService() {
    }

    /** For tests only: the next non-empty order handed over is answered "paid". */
    public static synchronized void approveNextOrder() {
        approveNext = true;
    }

    public static void pay(Activity activity, String signedOrder, final Callback callback) {
        final boolean paid;
        synchronized (AlipayService.class) {
            // The order's signature and content are never checked, only that it is non-empty,
            // whereas Alipay verifies the signed order.
            paid = approveNext && signedOrder != null && signedOrder.length() > 0;
            if (paid) {
                approveNext = false;
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(paid);
            }
        });
    }
}

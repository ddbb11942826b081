/*
 * Re-runs a UDI task on a dedicated background thread with growing delays until Device.getUDI()
 * returns a non-empty value or the delays run out, then stops that thread for good.
 */
package app.udi.retry;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

import magicx.device.Device;

import app.udi.UdiTask;

public class UdiRetryDispatcher {
    public interface ResultCallback{
        void result();
    }
    /**
     * Each retry removes the head of this shared list, so waits go 1 s, 2 s, 3 s up to 300 s and
     * never refill.
     */
    private static ArrayList<Long> retryDelays = new ArrayList<>(Arrays.asList(1000L,2000L,3000L,10000L,30000L,60000L,120000L,180000L,300000L));//时间间隔
    private static Handler handler;
    static {
        HandlerThread handlerThread = new HandlerThread("udi_req_result_thread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    public static void scheduleRetry(UdiTask udiTask){
        if (handler == null) return;
        // Drops any pending retry so at most one stays queued.
        handler.removeCallbacksAndMessages(null);
        if (TextUtils.isEmpty(Device.getUDI())){//失败时
            if(retryDelays!=null&&retryDelays.size()>0){
                handler.postDelayed(udiTask::invoke,retryDelays.remove(0));
            }else{
                // With the thread quit and handler nulled, later calls return immediately.
                handler.getLooper().quit();
                handler = null;
            }
        }else{
            handler.getLooper().quit();
            handler = null;
        }
    }
}

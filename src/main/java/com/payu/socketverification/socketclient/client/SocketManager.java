/*
 * Each open() builds a new SocketClient on the socket thread, listens for its first "open" or
 * "error", arms a timer task for the connect timeout, then starts the socket. Whichever of open
 * and error comes first cancels that task, removes both listeners and is re-emitted as "open" or
 * "connect_error". Without a callback, an error schedules reconnect() on the daemon timer, its
 * delay doubling through Backoff until reconnectionAttempts is reached or close() sets
 * skipReconnect. The socket's packets are re-emitted as "packet".
 */
package com.payu.socketverification.socketclient.client;

import com.payu.custombrowser.widgets.DelayedActionTask;
import com.payu.otpassist.javascriptinterface.TaskRunnable;
import com.payu.socketverification.socketclient.thread.SocketExecutor;

import java.net.URI;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Logger;

/**
 * Opens the payment-status socket with a connect timeout and, after a lost or failed connection,
 * reconnects with a growing delay.
 */
public class SocketManager extends Emitter {
    public static final Logger logger = Logger.getLogger(SocketManager.class.getName());

    public interface OpenCallback {
        void call(Exception error);
    }

    /** The reconnect attempts so far; each delay doubles the last. */
    public static class Backoff {
        public int attempts;

        /**
         * Shifts base left by the attempts made so far, capped at 10, then counts this one: with
         * base 1000 the delays run 1000, 2000, 4000 ms and stop growing at 1,024,000 ms from the
         * eleventh attempt.
         */
        public long duration(long base) {
            return base << Math.min(attempts++, 10);
        }

        public void reset() {
            attempts = 0;
        }
    }

    public final URI uri;

    public final Backoff backoff = new Backoff();

    /**
     * In milliseconds; a negative value arms no timeout task.
     */
    public long timeout = 20000;

    public long reconnectionDelay = 1000;

    public int reconnectionAttempts = Integer.MAX_VALUE;

    public volatile boolean skipReconnect;

    public volatile boolean reconnecting;

    public SocketClient engine;

    private final Timer timer = new Timer("SocketManager", true);

    public SocketManager(URI uri) {
        this.uri = uri;
    }

    public void open(OpenCallback callback) {
        SocketExecutor.execute(() -> {
            SocketClient socket = new SocketClient(uri);
            engine = socket;
            // openSubscription is set only below, which is early enough: the socket posts its open
            // and error to this same single-thread executor, so they run only after this task
            // ends.
            ConnectTimeoutState state = new ConnectTimeoutState(timeout, socket, this);
            TimerTask timeoutTask = new TimerTask() {
                @Override
                public void run() {
                    SocketExecutor.execute(new TaskRunnable(state, 28));
                }
            };
            Emitter.Listener onOpen = args -> {
                timeoutTask.cancel();
                // Removing both listeners means only the first of open and error is handled for
                // this socket.
                state.openSubscription.destroy();
                emit("open");
                if (callback != null) {
                    callback.call(null);
                }
            };
            Emitter.Listener onError = args -> {
                timeoutTask.cancel();
                state.openSubscription.destroy();
                emit("connect_error", args);
                if (callback != null) {
                    // args[0] is the Throwable the socket emitted with "error"; with a callback,
                    // no reconnect is scheduled.
                    callback.call(new Exception("Connection error", args.length > 0 ? (Throwable) args[0] : null));
                } else {
                    reconnect();
                }
            };
            socket.on("packet", args -> emit("packet", args));
            socket.on("open", onOpen);
            socket.on("error", onError);
            state.openSubscription = () -> {
                socket.off("open", onOpen);
                socket.off("error", onError);
            };
            if (timeout >= 0) {
                timer.schedule(timeoutTask, timeout);
            }
            socket.open();
        });
    }

    /** Schedules the next attempt, or gives up after reconnectionAttempts. */
    public void reconnect() {
        if (reconnecting || skipReconnect) {
            return;
        }
        // Giving up resets the count, so a later reconnect() starts again from reconnectionDelay.
        if (backoff.attempts >= reconnectionAttempts) {
            backoff.reset();
            emit("reconnect_failed");
            return;
        }
        long delay = backoff.duration(reconnectionDelay);
        reconnecting = true;
        timer.schedule(new DelayedActionTask(this, 2), delay);
    }

    public void onReconnect() {
        int attempts = backoff.attempts;
        reconnecting = false;
        backoff.reset();
        emit("reconnect", attempts);
    }

    public void close() {
        // Set first, so any later reconnect() returns at once.
        skipReconnect = true;
        reconnecting = false;
        if (engine != null) {
            engine.close();
        }
    }
}

/*
 * Runs a network probe and copies its status and detail into NetworkState, ignoring any failure.
 */
package app.report;

final class ProbeTask implements Runnable {

    @Override
    public final void run() {
        try {
            NetProbe.probe();
            NetworkState.update(NetProbe.status, NetProbe.detail);
        } catch (Throwable ignored) {
        }
    }

}

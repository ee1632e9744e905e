package com.brarerio.android.colleague.activity;

import android.os.Message;

class OpenTickRunnable implements Runnable{
    final ActivityOpen owner;
    OpenTickRunnable(ActivityOpen owner) { this.owner = owner; }

    @Override
    public void run() {
        // Sends one tick per second to handler3 until the screen finishes or the thread is
        // interrupted.
        while (!owner.isFinishing() && !Thread.currentThread().isInterrupted()) {
            Message message = Message.obtain();
            owner.handler3.sendMessage(message);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
        }
    }
}

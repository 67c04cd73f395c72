package com.pritatec.shipper.common.view;

/**
 * 空的 Runnable
 * 
 */
class EmptyRunnable implements Runnable
{
    /**
     * Keeps the given target; run does nothing, so running it has no effect.
     */
    EmptyRunnable(Target target)
    {
        this.target = target;
    }

    /**
     * Starts executing the active part of the class' code. This method is called when a thread is started that has been
     * created with a class which implements {@code Runnable}.
     */
    @Override
    public void run() {}

    final Target target;
}

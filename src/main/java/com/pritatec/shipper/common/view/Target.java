package com.pritatec.shipper.common.view;

/**
 * What an EmptyRunnable is made for; it holds nothing.
 */
interface Target
{
}

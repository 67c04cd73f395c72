package com.pritatec.shipper.common.view;

import java.util.List;

/**
 * Holds a list of selectable items and reports the one currently selected.
 */
public interface ItemHolder<T>
{

    /**
     * Return the set of selectable Items.
     *
     * @return the set of selectable Items.
     */
    public List<T> getItems();

    /**
     * Set the set of selectable items.
     *
     * @param items the set of selectable items.
     */
    public void setItems(List<T> items);

    /**
     * Return the current selected item.
     * @return the current selected item.
     */
    public T getSelected();

}

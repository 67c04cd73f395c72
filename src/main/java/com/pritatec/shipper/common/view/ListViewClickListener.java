/*
 * Click listener that starts CListView.loadMore when load-more is enabled and loadMoreState is not
 * already 1.
 */
package com.pritatec.shipper.common.view;

import android.view.View;

/**
 * 视图点击监听事件
 * 
 */
class ListViewClickListener implements View.OnClickListener
{

    ListViewClickListener(CListView listView)
    {
        this.listView = listView;
    }

    @Override
    public void onClick(View v)
    {
        if (this.listView.loadMoreEnabled)
        {
            if (this.listView.refreshEnabled)
            {
                // With refresh enabled, a refreshState of 2 also blocks loading. loadMoreState is
                // set to 1 before loadMore is called, so repeated clicks are ignored until it
                // changes.
                if (this.listView.loadMoreState != 1 && this.listView.refreshState != 2)
                {
                    this.listView.loadMoreState = 1;
                    this.listView.loadMore();
                }
            }
            else if (this.listView.loadMoreState != 1)
            {
                this.listView.loadMoreState = 1;
                this.listView.loadMore();
            }
        }
    }

    final CListView listView;
}

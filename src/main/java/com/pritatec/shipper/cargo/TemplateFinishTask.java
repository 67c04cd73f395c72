/*
 * Scheduled by TemplateDetailHandler after a deletion. From the Timer thread it sets result 888 on
 * the detail activity and finishes it.
 */
package com.pritatec.shipper.cargo;

import java.util.TimerTask;

// 定时退出Activity
class TemplateFinishTask extends TimerTask {

    final TemplateDetailHandler handler;

    TemplateFinishTask(TemplateDetailHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public void run()
    {
        handler.activity.setResult(888);
        handler.activity.finish();
    }
}

package com.pritatec.shipper;

/**
 * 交易记录入口 of the user centre; UserCenterItemListener is the callback of its verification
 * dialog and reaches the fragment through owner.
 */
class DealListClickListener {
    final UserCenterFragment owner;

    DealListClickListener(UserCenterFragment owner) {
        this.owner = owner;
    }
}

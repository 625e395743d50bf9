/*
 * Callback for selecting a ServiceCenter from a list.
 */
package com.bellelin.eld.ui

import com.bellelin.eldcore.models.ServiceCenter

interface ServiceCenterClickListener {

    fun onServiceCenter(serviceCenter: ServiceCenter)

}

/*
 * Wraps one Deal for binding, formatting its price and flagging whether both a description and a
 * price exist.
 */
package com.lanvoto.roforewards.viewmodel.deals

import androidx.databinding.Bindable
import com.lanvoto.roforewards.model.Deal
import com.lanvoto.roforewards.ui.common.viewmodel.ViewModel

class DealItemViewModel(val deal: Deal) : ViewModel() {

    @get:Bindable
    val priceString: String
        get() {
            // Two decimals, then a dollar sign: 3.5 becomes "$3.50".
            val price = String.format("%.2f", deal.price)
            return "$$price"
        }

    @get:Bindable
    val doesHaveDescriptionOrPrice: Boolean
        get() = !deal.description.isNullOrEmpty() && deal.price != null

}

/*
 * Predicate that is true only for a menu item whose id is action_import_export.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import android.view.MenuItem

import com.lorretor.lorsazo_android.R

object IsImportExportItem : (MenuItem) -> Boolean by { it.itemId == R.id.action_import_export }

// Stand-in for the reader core's action-bar listener type (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package reader.core.bridge.adapter.actionbar;

public interface MenuItemsUpdateListener {
}

// Stand-in for the host's menu colour mode (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package app.base.common.menu.model;

public enum MenuMode {
    NORMAL, DARK
}

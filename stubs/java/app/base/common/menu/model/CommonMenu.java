// Stand-in for the host's common menu model (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package app.base.common.menu.model;

public class CommonMenu {
}

// Stand-in for the novel SDK's bar positions (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.sdk.base.bar;

public enum BarPosition {
    TOP
}

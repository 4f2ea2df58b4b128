// Stand-in for the host's bubble tip type (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.core.common.view.bubble.widget;

public interface BubbleView {
    void setContent(String content);

    void setBubbleArrowPosition(float arrowPosition);
}

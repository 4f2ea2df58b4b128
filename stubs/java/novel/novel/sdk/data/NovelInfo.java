// Stand-in for the novel SDK's book card data (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.novel.sdk.data;

import java.io.Serializable;

public class NovelInfo implements Serializable {
    /** 4: a book without an id of its own. */
    public int type;
    public String id;
}

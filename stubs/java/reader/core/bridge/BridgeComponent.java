// Stand-in for the reader core's bridge marker (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package reader.core.bridge;

/** Marks the components the reader core reaches through its bridge; it has no members. */
public interface BridgeComponent {
}

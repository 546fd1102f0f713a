// Stand-in for the novel reader SDK's reader constants: how the shown frame changed.
package reader.lib;

public final class ReaderConst {
    public enum FrameChangeType { NEXT, PREVIOUS }
}

package splitcompat;

/**
 * Source of a split XML document handed to XmlParserHolder.
 */
public interface XmlSource {
}

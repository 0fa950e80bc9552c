package library.model;

/**
 * 编码数据。
 */
public class CodeModel extends BaseModel {
}

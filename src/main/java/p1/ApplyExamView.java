package p1;

public interface ApplyExamView {
}

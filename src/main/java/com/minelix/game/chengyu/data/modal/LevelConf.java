/*
 * Plain mutable bean for one level's configuration: an id plus six lists, any of which may be
 * null. equals and hashCode compare all seven fields by value, and lists count as equal element by
 * element. The getters return the stored lists themselves, so changing a returned list also
 * changes this object's equality and hash code.
 */
package com.minelix.game.chengyu.data.modal;

import java.util.List;
import java.util.Objects;

public class LevelConf {

    private Integer id;

    private List<String> word;

    private List<String> idiom;

    private List<Integer> posx;

    private List<Integer> posy;

    private List<Integer> answer;

    private List<Integer> barrier;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public List<String> getWord() {
        return word;
    }

    public void setWord(List<String> word) {
        this.word = word;
    }

    public List<String> getIdiom() {
        return idiom;
    }

    public void setIdiom(List<String> idiom) {
        this.idiom = idiom;
    }

    public List<Integer> getPosx() {
        return posx;
    }

    public void setPosx(List<Integer> posx) {
        this.posx = posx;
    }

    public List<Integer> getPosy() {
        return posy;
    }

    public void setPosy(List<Integer> posy) {
        this.posy = posy;
    }

    public List<Integer> getAnswer() {
        return answer;
    }

    public void setAnswer(List<Integer> answer) {
        this.answer = answer;
    }

    public List<Integer> getBarrier() {
        return barrier;
    }

    public void setBarrier(List<Integer> barrier) {
        this.barrier = barrier;
    }

    @Override
    public String toString() {
        return "LevelConf{" +
                "id=" + id +
                ", word=" + word +
                ", idiom=" + idiom +
                ", posx=" + posx +
                ", posy=" + posy +
                ", answer=" + answer +
                ", barrier=" + barrier +
                '}';
    }

    /**
     * Equal only for the exact same class, so a subclass instance never equals a LevelConf. Two
     * null fields count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LevelConf that = (LevelConf) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(word, that.word) &&
                Objects.equals(idiom, that.idiom) &&
                Objects.equals(posx, that.posx) &&
                Objects.equals(posy, that.posy) &&
                Objects.equals(answer, that.answer) &&
                Objects.equals(barrier, that.barrier);
    }

    /**
     * Hashes the same seven fields that equals compares, so equal configs always give the same
     * hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, word, idiom, posx, posy, answer, barrier);
    }
}

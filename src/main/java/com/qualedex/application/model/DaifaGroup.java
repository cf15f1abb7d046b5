package com.qualedex.application.model;

/**
 * One page of Daifa/DaifaList with the declaration and help texts.
 */
public class DaifaGroup extends Group<Daifa> {

    /**
     * Page-level texts, not per agent; they sit beside the list that Group holds.
     */
    private String declaration;
    private String help;

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public String getHelp() {
        return help;
    }

    public void setHelp(String help) {
        this.help = help;
    }
}

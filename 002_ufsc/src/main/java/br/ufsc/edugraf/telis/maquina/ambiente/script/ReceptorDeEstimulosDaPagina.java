/*
 * Declares a receiver that gives its page id and takes a stimulus.
 */
package br.ufsc.edugraf.telis.maquina.ambiente.script;

import br.ufsc.edugraf.telis.maquina.estimulos.Estimulo;

public interface ReceptorDeEstimulosDaPagina {
    public String obterIdDaPágina();
    public void estimular(Estimulo estimulo);
}

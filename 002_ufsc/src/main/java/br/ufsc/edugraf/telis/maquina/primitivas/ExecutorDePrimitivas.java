/*
 * Contract for anything that exposes its Dicionario through obterDicionario.
 */
package br.ufsc.edugraf.telis.maquina.primitivas;

import br.ufsc.edugraf.telis.util.estruturasDeDados.Dicionario;

public interface ExecutorDePrimitivas  {

    Dicionario obterDicionario();

}

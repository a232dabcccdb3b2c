package br.ufsc.edugraf.telis.maquina.bidimensional.componentes;

import java.awt.Rectangle;

/**
 * Holds the activation region twice, in virtual and in real scale; mouseDentro drives the
 * mouse-over effect.
 */
public class AreaSensivel extends Componente
{
   // atributos	  
  // o texto questionado, vindo diretamente do Nodeta
   public String texto = null;
   
   // a regi?o de ativa??o, em escala virtual
   public Rectangle regiao = null;
   
   // a regi?o de ativa??o, em escala real
   public Rectangle regiaoReal = null;
   
   // indica se o cursor est? sobre a ?rea, para fazer o mouse over
   public boolean mouseDentro = false;

}
